#!/usr/bin/env python3
# Finds which files of a pool compile: kotlinc, then javac, dropping the failing files round by round.
# usage (through tools/pending-check.sh): pending-check.py <pool file> <always-included file>
import subprocess, os, re, sys, glob
M=os.path.expanduser('~/.m2/repository')
KJ=[f'{M}/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.1.0/kotlin-compiler-embeddable-2.1.0.jar',
    f'{M}/org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar',
    f'{M}/org/jetbrains/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar',
    f'{M}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'{M}/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar',
    f'{M}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    f'{M}/org/jetbrains/annotations/13.0/annotations-13.0.jar',
    f'{M}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar']
KJ=[k for k in KJ if os.path.exists(k)]
PARC=f'{M}/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.1.0/kotlin-parcelize-compiler-2.1.0.jar'
ROOT=os.path.abspath(os.environ.get('ROOT','.'))
os.chdir(ROOT)
W=os.environ.get('WORK','/tmp/it')
os.makedirs(W,exist_ok=True)
cp=open(os.environ['CPFILE']).read().strip().split(':')
cp=[c for c in cp if c.endswith('.jar')]+[os.environ['AARCLASSES']]
pool=[l.strip() for l in open(sys.argv[1]) if l.strip()]
extra=[l.strip() for l in open(sys.argv[2]) if l.strip()] if len(sys.argv)>2 else []  # always-included (stubs, R)
dropped=open(W+'/dropped.txt','w')
rnd=0
while True:
    rnd+=1
    kts=[f for f in pool+extra if f.endswith('.kt')]
    subprocess.run(['rm','-rf',W+'/kout',W+'/jout']); os.makedirs(W+'/jout')
    bad=set()
    if kts:
        cmd=['java','-Xmx6g','-cp',':'.join(KJ),'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17',
             '-Xplugin='+PARC,'-d',W+'/kout','-cp',':'.join(cp)]+pool+extra
        r=subprocess.run(cmd,capture_output=True,text=True)
        out=r.stdout+r.stderr
        open(f'{W}/k{rnd}.log','w').write(out)
        for m in re.finditer(r'^e: (?:file://)?(/[^:]+\.(?:kt|java)):\d+', out, re.M):
            bad.add(m.group(1))
        for m in re.finditer(r'^(\S+\.(?:kt|java)):\d+:\d+: error', out, re.M):
            bad.add(os.path.abspath(m.group(1)))
        for m in re.finditer(r'While analysing (/[^:]+\.(?:kt|java)):\d+', out):
            bad.add(m.group(1))
        if r.returncode!=0 and not bad:
            print(out[-3000:]); sys.exit(1)
    if not bad:
        jav=[f for f in pool+extra if f.endswith('.java')]
        cmd=['javac','-proc:none','-nowarn','-Xmaxerrs','100000','-d',W+'/jout','-cp',':'.join(cp+[W+'/kout'])]+jav
        r=subprocess.run(cmd,capture_output=True,text=True)
        out=r.stdout+r.stderr
        open(f'{W}/j{rnd}.log','w').write(out)
        for m in re.finditer(r'^(/[^:]+\.java):\d+: error', out, re.M):
            bad.add(m.group(1))
        if r.returncode!=0 and not bad:
            print(out[-3000:]); sys.exit(1)
        if not bad:
            print('clean at round',rnd,len(pool)); break
    be=[b for b in bad if b in extra]
    if be: print('errors in always-included files:',be)
    b2=[b for b in bad if b in pool]
    print('round',rnd,'drop',len(b2),'kt' if kts and any(x.endswith('.kt') for x in b2) else '', flush=True)
    if not b2: sys.exit(2)
    for b in b2: dropped.write(b+'\n')
    pool=[p for p in pool if p not in bad]
open(W+'/ok.txt','w').write('\n'.join(pool)+'\n')
